/*
 * Holds a user's password on top of the name and hjid values inherited from PrincipalImpl, and
 * converts it to and from XML. Serialization writes the inherited body first, then a password
 * element holding the password text. Unmarshalling runs a small state machine in the inner
 * Unmarshaller: it lets the parent class's handler read the name element, then reads the password
 * element's text into _Password. Equality and hashing compare password, name and hjid in that
 * order, and createRawValidator builds a grammar once and wraps it on each call.
 */
package test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import test.UserType;
import test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import test.impl.runtime.UnmarshallableObject;
import test.impl.runtime.UnmarshallingContext;
import test.impl.runtime.UnmarshallingEventHandler;
import test.impl.runtime.Util;
import test.impl.runtime.ValidatableObject;
import test.impl.runtime.XMLSerializable;
import test.impl.runtime.XMLSerializer;

public class UserTypeImpl
    extends PrincipalImpl
    implements UserType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw password text, which may be null; it is written both by setPassword and directly by the
     * unmarshaller's eatText1.
     */
    protected String _Password;
    public final static Class version = (test.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (UserType.class);
    }

    public String getPassword() {
        return _Password;
    }

    public void setPassword(String value) {
        _Password = value;
    }

    /**
     * Each call builds a fresh handler bound to this instance, so parsed values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new UserTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Inherited content is written first, so the password element always follows it; the
        // unmarshaller expects that same order.
        super.serializeBody(context);
        context.startElement("", "password");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure is passed to Util instead of propagating, and endElement still runs
        // afterwards so the element is closed.
        try {
            context.text(_Password, "Password");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        super.serializeAttributes(context);
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        super.serializeURIs(context);
    }

    public Class getPrimaryInterface() {
        return (UserType.class);
    }

    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on first use and kept in a static field shared by all instances;
        // this check is not synchronized.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (!(obj instanceof UserType)) {
            return false;
        }
        UserTypeImpl target = ((UserTypeImpl) obj);
        String lPassword;
        lPassword = this.getPassword();
        String rPassword;
        rPassword = target.getPassword();
        // The reference test comes first, so two nulls or the same string skip the inner check; a
        // null left side with a non-null right returns false, and equals handles a non-null left
        // against a null right.
        if (lPassword!= rPassword) {
            if ((lPassword == null)||(!lPassword.equals(rPassword))) {
                return false;
            }
        }
        String lName;
        lName = this.getName();
        String rName;
        rName = target.getName();
        if (lName!= rName) {
            if ((lName == null)||(!lName.equals(rName))) {
                return false;
            }
        }
        Long lHjid;
        lHjid = this.getHjid();
        Long rHjid;
        rHjid = target.getHjid();
        if (lHjid!= rHjid) {
            if ((lHjid == null)||(!lHjid.equals(rHjid))) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Starts at 7, and for each field multiplies by 31 and then adds the field's hash, or 0
        // for null; with all three fields null the result is 7*31*31*31 = 208537.
        int currentHashCode = 7;
        String lPassword;
        lPassword = this.getPassword();
        currentHashCode = (31*currentHashCode);
        if (null == lPassword) {
            currentHashCode = (currentHashCode+ 0);
        } else {
            currentHashCode = (currentHashCode+ lPassword.hashCode());
        }
        String lName;
        lName = this.getName();
        currentHashCode = (31*currentHashCode);
        if (null == lName) {
            currentHashCode = (currentHashCode+ 0);
        } else {
            currentHashCode = (currentHashCode+ lName.hashCode());
        }
        Long lHjid;
        lHjid = this.getHjid();
        currentHashCode = (31*currentHashCode);
        if (null == lHjid) {
            currentHashCode = (currentHashCode+ 0);
        } else {
            currentHashCode = (currentHashCode+ lHjid.hashCode());
        }
        return currentHashCode;
    }

    /**
     * States: 0 before name, 1 after name, 2 inside password before its text, 3 after the password
     * text, and 4 done; in state 4 every event is handed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            // Lets a caller start the handler partway through the sequence instead of at the state
            // the plain constructor leaves.
            state = startState;
        }

        public Object owner() {
            return (UserTypeImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    if (("name" == ___local)&&("" == ___uri)) {
                        // The name element is parsed by PrincipalImpl's own unmarshaller writing
                        // into this same object, with 1 passed as the state this handler continues
                        // in.
                        spawnHandlerFromEnterElement((((PrincipalImpl) UserTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  4 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  1 :
                    if (("password" == ___local)&&("" == ___uri)) {
                        // Attributes pushed here are popped in leaveElement at state 3, so the
                        // push and the pop must stay paired.
                        context.pushAttributes(__atts, true);
                        state = 2;
                        return ;
                    }
                    break;
            }
            // Elements not matched for the current state fall through to the superclass's
            // handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  4 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  3 :
                    if (("password" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 4;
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
                case  4 :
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
                case  4 :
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
                    case  4 :
                        revertToParentFromText(value);
                        return ;
                    case  2 :
                        // State moves to 3 before the text is stored, so even if storing fails the
                        // handler is still waiting for the closing password tag. Text arriving in
                        // states 0, 1 or 3 matches no case and is dropped without error.
                        state = 3;
                        eatText1(value);
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // The text is stored as-is, with no conversion, so the value of a single text
                // callback becomes the password.
                _Password = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
