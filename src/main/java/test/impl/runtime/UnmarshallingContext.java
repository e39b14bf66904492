/*
 * Receives SAX events and routes them to a stack of handlers, one per object being filled. A
 * parallel stack of mementos tells each parent which state to resume at after its child is popped.
 * A third stack says whether text is being collected; text is buffered across characters calls and
 * handed over in one piece just before an end tag. skipDepth counts open elements inside a skipped
 * element, and while it is above zero no handler sees any event.
 */
package test.impl.runtime;

import java.util.ArrayList;

import javax.xml.bind.UnmarshallerHandler;
import javax.xml.namespace.QName;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import test.ObjectFactory;

public class UnmarshallingContext
    extends DefaultHandler
    implements UnmarshallerHandler
{

    private final ArrayList handlers = new ArrayList();
    private final ArrayList mementos = new ArrayList();
    private final ArrayList collectText = new ArrayList();
    private final StringBuffer text = new StringBuffer();
    private int skipDepth;

    public void pushContentHandler(UnmarshallingEventHandler handler, int memento) {
        handlers.add(handler);
        mementos.add(Integer.valueOf(memento));
    }

    public void popContentHandler()
        throws SAXException
    {
        // Needs at least two handlers: after the top one is removed, the new top receives
        // leaveChild with the stored memento.
        handlers.remove((handlers.size()- 1));
        int memento = ((Integer) mementos.remove((mementos.size()- 1))).intValue();
        getCurrentHandler().leaveChild(memento);
    }

    public UnmarshallingEventHandler getCurrentHandler() {
        return ((UnmarshallingEventHandler) handlers.get((handlers.size()- 1)));
    }

    public void pushAttributes(Attributes atts, boolean collectText) {
        this.collectText.add(Boolean.valueOf(collectText));
    }

    public void popAttributes() {
        collectText.remove((collectText.size()- 1));
    }

    private boolean collectingText() {
        // Text counts only when nothing is being skipped and the innermost pushAttributes asked
        // for it; with an empty stack, text is dropped.
        return ((skipDepth == 0)&&(!collectText.isEmpty()))&&((Boolean) collectText.get((collectText.size()- 1))).booleanValue();
    }

    // the element being entered and all it holds reach no handler
    void skipElement() {
        skipDepth = 1;
    }

    UnmarshallableObject createElement(String uri, String local)
        throws SAXException
    {
        // Names missing from rootTagMap give null; known names are built with their no-argument
        // constructor.
        Class elementClass = ((Class) ObjectFactory.rootTagMap.get(new QName(uri, local)));
        if (elementClass == null) {
            return null;
        }
        try {
            return ((UnmarshallableObject) elementClass.newInstance());
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void startElement(String uri, String local, String qname, Attributes atts)
        throws SAXException
    {
        if (skipDepth > 0) {
            skipDepth++;
            return ;
        }
        // Interning lets handlers compare names with ==; the qname is passed on as given.
        uri = uri.intern();
        local = local.intern();
        if (handlers.isEmpty()) {
            UnmarshallableObject root = createElement(uri, local);
            if (root == null) {
                throw new SAXException(("unexpected root element "+ new QName(uri, local)));
            }
            // The root handler gets memento 0 and is the one getResult reads.
            pushContentHandler(root.createUnmarshaller(this), 0);
        }
        getCurrentHandler().enterElement(uri, local, qname, atts);
    }

    public void endElement(String uri, String local, String qname)
        throws SAXException
    {
        if (skipDepth > 0) {
            skipDepth--;
            return ;
        }
        if (collectingText()) {
            // Example: <name>al</name> arriving as characters "a" then "l" delivers "al" here, and
            // the buffer is then emptied for the next element.
            getCurrentHandler().handleText(text.toString());
            text.setLength(0);
        }
        getCurrentHandler().leaveElement(uri.intern(), local.intern(), qname);
    }

    public void characters(char[] ch, int start, int length) {
        if (collectingText()) {
            text.append(ch, start, length);
        }
    }

    public Object getResult() {
        if (handlers.isEmpty()) {
            throw new IllegalStateException("no element has been unmarshalled");
        }
        return ((UnmarshallingEventHandler) handlers.get(0)).owner();
    }

}
