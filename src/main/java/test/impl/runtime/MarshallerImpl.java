/*
 * Marshals a bound object to SAX, DOM or stream output. AbstractMarshallerImpl turns its other
 * marshal overloads into a Result and calls marshal, which converts each kind of result into a
 * ContentHandler. write then drives an XMLSerializer over the object between the document start
 * and end events.
 */
package test.impl.runtime;

import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.marshaller.DataWriter;
import com.sun.xml.bind.marshaller.SAX2DOMEx;
import com.sun.xml.bind.marshaller.XMLWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.helpers.AbstractMarshallerImpl;
import javax.xml.transform.Result;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.sax.SAXResult;
import javax.xml.transform.stream.StreamResult;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public class MarshallerImpl
    extends AbstractMarshallerImpl
{

    public void marshal(Object obj, Result result)
        throws JAXBException
    {
        try {
            if (result instanceof SAXResult) {
                write(obj, ((SAXResult) result).getHandler());
                return ;
            }
            if (result instanceof DOMResult) {
                // SAX2DOMEx builds the new nodes under the node held by the result.
                write(obj, new SAX2DOMEx(((DOMResult) result).getNode()));
                return ;
            }
            if (result instanceof StreamResult) {
                Writer out = ((StreamResult) result).getWriter();
                if (out == null) {
                    // Without a Writer, the output stream is wrapped using the Java charset name
                    // for the marshaller's encoding.
                    out = new OutputStreamWriter(((StreamResult) result).getOutputStream(), getJavaEncoding(getEncoding()));
                }
                XMLWriter writer;
                // Formatted output indents four spaces per level; otherwise the XML is written
                // without added whitespace.
                if (isFormattedOutput()) {
                    writer = new DataWriter(out, getEncoding());
                    ((DataWriter) writer).setIndentStep(4);
                } else {
                    writer = new XMLWriter(out, getEncoding());
                }
                write(obj, writer);
                // Flushing pushes buffered characters through to the underlying writer or stream
                // before returning.
                writer.flush();
                return ;
            }
        } catch (SAXException e) {
            throw new MarshalException(e);
        } catch (IOException e) {
            throw new MarshalException(e);
        }
        // Reached for any other kind of Result.
        throw new MarshalException(("unsupported result "+ result));
    }

    private void write(Object obj, ContentHandler handler)
        throws JAXBException, SAXException
    {
        handler.startDocument();
        // The object must be a JAXBObject that is also XMLSerializable; the field name is null
        // because this is the top-level object.
        new XMLSerializer(handler, getEventHandler()).childAsBody(((JAXBObject) obj), null);
        handler.endDocument();
    }

}
