/*
 * Holds a name and an id, but writes only the name, as one <name> element, and rebuilds it from
 * parse events with the inner Unmarshaller state machine. State 0 waits for the <name> start tag,
 * 1 waits for its text and 2 waits for its end tag. In state 3 the element is done, and every
 * later element, attribute or text event is handed back to the parent handler. XMLSerializer
 * drives serializeBody; UnmarshallingContext drives the Unmarshaller and supplies the text
 * collected between tags.
 */
package test.impl;

import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import test.Principal;
import test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import test.impl.runtime.UnmarshallingContext;
import test.impl.runtime.Util;
import test.impl.runtime.XMLSerializable;
import test.impl.runtime.XMLSerializer;

public class PrincipalImpl
    implements Principal, JAXBObject, XMLSerializable
{

    protected String _Name;
    protected boolean has_Hjid;
    protected Long _Hjid;
    public final static Class version = (test.impl.JAXBVersion.class);

    public String getName() {
        return _Name;
    }

    public void setName(String value) {
        _Name = value;
    }

    public Long getHjid() {
        return _Hjid;
    }

    public void setHjid(Long value) {
        _Hjid = value;
        has_Hjid = true;
    }

    /**
     * XMLSerializer.startElement only records the name, and the SAX start tag is emitted by
     * endAttributes, so these three calls must stay in this order. For example, the name alice
     * gives <name>alice</name>.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("", "name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A null name is reported through the event handler as a missing object for field
            // Name, and no text is written. If the handler lets it pass, the element still closes,
            // giving <name></name>.
            context.text(_Name, "Name");
        } catch (Exception e) {
            // SAX failures, including an abort from reportError, leave here unchanged; other
            // failures become reported events.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * UnmarshallingContext.getResult returns this object when this handler sits at the bottom
         * of the stack.
         */
        public Object owner() {
            return (PrincipalImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    // Pops this handler, which restores the parent's state, and replays the start
                    // tag to the parent.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  0 :
                    // Identity comparison works because UnmarshallingContext interns uri and local
                    // before dispatching and the literals are interned too. The name must carry no
                    // namespace.
                    if (("name" == ___local)&&("" == ___uri)) {
                        // Turns on text collection for the <name> content until popAttributes runs
                        // at its end tag.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    }
                    break;
            }
            // Any other start tag, such as <password> in state 0, falls to the base class, which
            // throws.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  2 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        state = 2;
                        // An empty <name></name> still arrives here as "", because
                        // UnmarshallingContext.endElement hands over its buffer whether or not
                        // characters came. The name therefore becomes "" rather than staying null.
                        eatText1(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A runtime failure while handling text becomes a SAXException that quotes the
                // text.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
