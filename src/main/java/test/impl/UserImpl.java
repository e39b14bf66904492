/*
 * Represents the "user" element in the empty namespace and wraps the content defined by
 * UserTypeImpl. Serialization opens the element, then lets the superclass write namespace
 * declarations, attributes and body, in that order, before closing it. The inner Unmarshaller is a
 * four-state machine: it consumes the <user> start tag, passes the content starting at <name> to
 * the superclass's own unmarshaller, consumes the </user> end tag, and then hands every later
 * event back to the parent handler. Equality and hashing cover password, name and id, read through
 * the inherited getters.
 */
package test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import test.User;
import test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import test.impl.runtime.UnmarshallableObject;
import test.impl.runtime.UnmarshallingContext;
import test.impl.runtime.UnmarshallingEventHandler;
import test.impl.runtime.ValidatableObject;
import test.impl.runtime.XMLSerializable;
import test.impl.runtime.XMLSerializer;

public class UserImpl
    extends UserTypeImpl
    implements User, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (test.impl.JAXBVersion.class);

    /**
     * Element name reported for this object: local name "user" with an empty namespace URI.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "";
    }

    public String ____jaxb_ri____getLocalName() {
        return "user";
    }

    /**
     * The handler is bound to this instance, so what it reads is stored here.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The end calls close one phase each, so the superclass's URIs must be written before
        // endNamespaceDecls and its attributes before endAttributes.
        context.startElement("", "user");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        // The superclass supplies the content; this class adds only the wrapping element.
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because this element's attributes and URIs are written inside serializeBody
     * through the superclass calls there.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (test.User.class);
    }

    /**
     * The grammar is deserialized once into the static schemaFragment and reused later, but a new
     * REDocumentDeclaration is built on each call.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((null == obj)||(!(obj instanceof User))) {
            return false;
        }
        UserImpl target = ((UserImpl) obj);
        String lhsPassword;
        String rhsPassword;
        lhsPassword = this.getPassword();
        rhsPassword = target.getPassword();
        // Null-safe test: it passes on the same reference or both null, fails when only the left
        // is null, and otherwise defers to equals; name and id below follow the same rule.
        if ((lhsPassword!= rhsPassword)&&((lhsPassword == null)||(!lhsPassword.equals(rhsPassword)))) {
            return false;
        }
        String lhsName;
        String rhsName;
        lhsName = this.getName();
        rhsName = target.getName();
        if ((lhsName!= rhsName)&&((lhsName == null)||(!lhsName.equals(rhsName)))) {
            return false;
        }
        Long lhsHjid;
        Long rhsHjid;
        lhsHjid = this.getHjid();
        rhsHjid = target.getHjid();
        if ((lhsHjid!= rhsHjid)&&((lhsHjid == null)||(!lhsHjid.equals(rhsHjid)))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds password, name and id with multiplier 31 from a seed of 7, counting null as 0;
        // with all three null the hash goes 7, 217, 6727, 208537.
        int hash = 7;
        String lPassword;
        lPassword = this.getPassword();
        hash = (31 *hash +((null == lPassword)? 0 :lPassword.hashCode()));
        String lName;
        lName = this.getName();
        hash = (31 *hash +((null == lName)? 0 :lName.hashCode()));
        Long lHjid;
        lHjid = this.getHjid();
        hash = (31 *hash +((null == lHjid)? 0 :lHjid.hashCode()));
        return hash;
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError, so callers need no
     * catch block.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException x) {
            throw new NoClassDefFoundError(x.getMessage());
        }
    }

    private static Grammar schemaFragment;
    /**
     * Resolves the class on first use and keeps it in userClass for later calls.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (userClass == null)?(userClass = classForName("test.User")):userClass;
    }

    static Class userClass;
    /**
     * Four states: 0 waits for <user>, 1 waits for <name>, 2 waits for </user>, and 3 means done,
     * so events go back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller start the machine at a given state instead of the one set by the public
         * constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            return UserImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    {
                        // The element is finished, so the event belongs to the enclosing content
                        // and goes back to the parent handler.
                        revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                        return ;
                    }
                case  0 :
                    // == compares references, so a match needs the incoming local name and URI to
                    // be the same interned strings as these literals.
                    if (("user" == ___local)&&("" == ___uri)) {
                        // Pushed so the handlers for the content can see this element's
                        // attributes; the matching pop happens on </user>.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        // The qualified new builds the superclass's inner Unmarshaller on this
                        // same object, so the data it reads is stored in this instance; control
                        // returns here in state 2 once that handler finishes.
                        spawnHandlerFromEnterElement((((UserTypeImpl) UserImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
            }
            // Unmatched names, or states with no case for this event, go to the base class.
            super.enterElement(___uri,___local,___qname,__atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    {
                        revertToParentFromLeaveElement(___uri,___local,___qname);
                        return ;
                    }
                case  2 :
                    if (("user" == ___local)&&("" == ___uri)) {
                        // Undoes the push made on the start tag, so the attribute stack stays
                        // balanced.
                        context.popAttributes();
                        // After this, every event is handed back to the parent.
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri,___local,___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    {
                        revertToParentFromEnterAttribute(___uri,___local,___qname);
                        return ;
                    }
            }
            super.enterAttribute(___uri,___local,___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    {
                        revertToParentFromLeaveAttribute(___uri,___local,___qname);
                        return ;
                    }
            }
            super.leaveAttribute(___uri,___local,___qname);
        }

        public void handleText(String value) throws SAXException
        {
            try {
                switch (state) {
                    case  3 :
                        {
                            revertToParentFromText(value);
                            return ;
                        }
                }
                // Outside state 3, text is ignored rather than reported, including any text
                // between the tags.
                return ;
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling text are passed on together with the
                // text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
