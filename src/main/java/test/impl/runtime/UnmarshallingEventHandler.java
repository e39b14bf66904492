/*
 * Receives the parse events for one object being filled. UnmarshallingContext forwards each event
 * to the top handler and calls leaveChild on a parent once the handler above it is popped.
 */
package test.impl.runtime;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public interface UnmarshallingEventHandler {

    Object owner();

    void enterElement(String uri, String local, String qname, Attributes atts)
        throws SAXException
    ;

    void leaveElement(String uri, String local, String qname)
        throws SAXException
    ;

    void enterAttribute(String uri, String local, String qname)
        throws SAXException
    ;

    void leaveAttribute(String uri, String local, String qname)
        throws SAXException
    ;

    void handleText(String value)
        throws SAXException
    ;

    void leaveChild(int nextState)
        throws SAXException
    ;

}
