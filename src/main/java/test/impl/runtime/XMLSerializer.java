/*
 * Turns a bound object tree into SAX events on a ContentHandler and sends value errors to a
 * ValidationEventHandler. Start tags are held back: startElement only records the name,
 * endAttributes emits it, and endElement closes the innermost open name.
 */
package test.impl.runtime;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.serializer.AbortSerializationException;
import com.sun.xml.bind.serializer.Util;

import java.util.ArrayList;

import javax.xml.bind.ValidationEvent;
import javax.xml.bind.ValidationEventHandler;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

public class XMLSerializer {

    private final ContentHandler handler;
    private final ValidationEventHandler eventHandler;
    /**
     * Two entries per open element, namespace URI and then local name, so the top pair is always
     * the innermost element.
     */
    private final ArrayList elementNames = new ArrayList();
    /**
     * The object whose body is being written; missing-value errors are located at it.
     */
    private Object target;

    public XMLSerializer(ContentHandler handler, ValidationEventHandler eventHandler) {
        this.handler = handler;
        this.eventHandler = eventHandler;
    }

    public void reportError(ValidationEvent event)
        throws SAXException
    {
        if (!eventHandler.handleEvent(event)) {
            // A handler returning false stops serialization with an exception carrying the event's
            // message.
            throw new AbortSerializationException(event.getMessage());
        }
    }

    public void startElement(String uri, String local)
        throws SAXException
    {
        elementNames.add(uri);
        elementNames.add(local);
    }

    public void endNamespaceDecls()
        throws SAXException
    {
    }

    public void endAttributes()
        throws SAXException
    {
        String local = ((String) elementNames.get((elementNames.size()- 1)));
        // The local name doubles as the qualified name, so no prefix is written, and the attribute
        // list is always empty.
        handler.startElement(((String) elementNames.get((elementNames.size()- 2))), local, local, new AttributesImpl());
    }

    public void text(String text, String fieldName)
        throws SAXException
    {
        if (text == null) {
            reportError(Util.createMissingObjectError(target, fieldName));
            return ;
        }
        handler.characters(text.toCharArray(), 0, text.length());
    }

    public void endElement()
        throws SAXException
    {
        // The local name is popped first because it was pushed last.
        String local = ((String) elementNames.remove((elementNames.size()- 1)));
        handler.endElement(((String) elementNames.remove((elementNames.size()- 1))), local, local);
    }

    public void childAsBody(JAXBObject child, String fieldName)
        throws SAXException
    {
        if (child == null) {
            reportError(Util.createMissingObjectError(target, fieldName));
            return ;
        }
        Object parent = target;
        // target is swapped in for the child's body and restored afterwards, so errors point at
        // the innermost object.
        target = child;
        ((XMLSerializable) child).serializeBody(this);
        target = parent;
    }

}
