/*
 * Lets XMLSerializer write an object's body, attributes and namespace URIs in separate passes.
 */
package test.impl.runtime;

import org.xml.sax.SAXException;

public interface XMLSerializable {

    void serializeBody(XMLSerializer context)
        throws SAXException
    ;

    void serializeAttributes(XMLSerializer context)
        throws SAXException
    ;

    void serializeURIs(XMLSerializer context)
        throws SAXException
    ;

}
