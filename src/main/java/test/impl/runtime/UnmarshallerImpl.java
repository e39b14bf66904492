/*
 * Turns SAX or DOM input into bound objects by feeding parse events into a fresh
 * UnmarshallingContext. It returns the object that the context's bottom handler fills. Each call
 * gets its own context, so calls share no parsing state.
 */
package test.impl.runtime;

import com.sun.xml.bind.unmarshaller.DOMScanner;

import java.io.IOException;

import javax.xml.bind.JAXBException;
import javax.xml.bind.UnmarshalException;
import javax.xml.bind.UnmarshallerHandler;
import javax.xml.bind.helpers.AbstractUnmarshallerImpl;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class UnmarshallerImpl
    extends AbstractUnmarshallerImpl
{

    public UnmarshallerHandler getUnmarshallerHandler() {
        return new UnmarshallingContext();
    }

    /**
     * AbstractUnmarshallerImpl routes its file, stream and InputSource overloads here.
     */
    protected Object unmarshal(XMLReader reader, InputSource source)
        throws JAXBException
    {
        UnmarshallingContext context = new UnmarshallingContext();
        reader.setContentHandler(context);
        try {
            reader.parse(source);
        } catch (IOException e) {
            throw new UnmarshalException(e);
        } catch (SAXException e) {
            throw createUnmarshalException(e);
        }
        return context.getResult();
    }

    public Object unmarshal(Node node)
        throws JAXBException
    {
        UnmarshallingContext context = new UnmarshallingContext();
        if (node instanceof Document) {
            // A Document is scanned from its root element; any other node must be an Element, or
            // the cast fails.
            node = ((Document) node).getDocumentElement();
        }
        try {
            new DOMScanner().parse(((Element) node), context);
        } catch (SAXException e) {
            throw createUnmarshalException(e);
        }
        return context.getResult();
    }

}
