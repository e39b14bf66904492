/*
 * Binds a group principal to XML by adding a list of arbitrary child content to the fields
 * inherited from PrincipalImpl. The inner Unmarshaller reads the inherited name element through
 * the parent's own handler, then collects each following element as wildcard content into a lazily
 * created list. The serialize methods write the parent's data before that list. Equality and
 * hashing compare the list, the name and the Hjid value, and the validator is built from a schema
 * fragment that is deserialized once and cached in a static field.
 */
package test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import test.impl.runtime.UnmarshallableObject;
import test.impl.runtime.UnmarshallingContext;
import test.impl.runtime.UnmarshallingEventHandler;
import test.impl.runtime.ValidatableObject;
import test.impl.runtime.XMLSerializable;
import test.impl.runtime.XMLSerializer;

public class GroupTypeImpl extends PrincipalImpl implements test.GroupType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Backing list for wildcard content; it stays null until _getAny first runs, so code that must
     * not create it checks for null directly.
     */
    protected ListImpl _Any;
    public final static Class version = (test.impl.JAXBVersion.class);
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return test.GroupType.class;
    }

    /**
     * Creates the list on first use, so getAny never returns null and callers can add to the
     * returned list directly.
     */
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    public List getAny() {
        return this._getAny();
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new GroupTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The parent body is written first, then each wildcard object in list order as a body
        // child; a null list gives a length of zero and writes nothing.
        int idx1 = 0;
        int len1 = ((_Any == null)? 0 :_Any.size());
        super.serializeBody(context);
        while (idx1 != len1) {
            context.childAsBody(((JAXBObject) _Any.get(idx1++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_Any == null)? 0 :_Any.size());
        super.serializeAttributes(context);
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = ((_Any == null)? 0 :_Any.size());
        super.serializeURIs(context);
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return test.GroupType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized once per class and shared by every instance through the
        // static field, but each call still returns a new declaration over it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Fields are compared in the same order that hashCode mixes them; two nulls or the same
        // reference count as equal before equals is used.
        if (o instanceof test.GroupType) {
            test.impl.GroupTypeImpl target = ((test.impl.GroupTypeImpl) o);
            List lhsAny;
            lhsAny = this.getAny();
            List rhsAny;
            rhsAny = target.getAny();
            if (lhsAny!= rhsAny) {
                if ((lhsAny == null)||(!lhsAny .equals(rhsAny))) {
                    return false;
                }
            }
            String lhsName;
            lhsName = this.getName();
            String rhsName;
            rhsName = target.getName();
            if (lhsName!= rhsName) {
                if ((lhsName == null)||(!lhsName .equals(rhsName))) {
                    return false;
                }
            }
            Long lhsHjid;
            lhsHjid = this.getHjid();
            Long rhsHjid;
            rhsHjid = target.getHjid();
            if (lhsHjid!= rhsHjid) {
                if ((lhsHjid == null)||(!lhsHjid .equals(rhsHjid))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Starts at 7, and for each of the list, the name and Hjid it multiplies by 31 and adds
        // that field's hash, using 0 for null; for example, with the list hashing to h and no name
        // or Hjid, the result is ((7*31+h)*31)*31.
        int currentHashCode = 7;
        List lAny;
        lAny = this.getAny();
        currentHashCode = ((31*currentHashCode)+((null == lAny)? 0 : lAny.hashCode()));
        String lName;
        lName = this.getName();
        currentHashCode = ((31*currentHashCode)+((null == lName)? 0 : lName.hashCode()));
        Long lHjid;
        lHjid = this.getHjid();
        currentHashCode = ((31*currentHashCode)+((null == lHjid)? 0 : lHjid.hashCode()));
        return currentHashCode;
    }

    /**
     * State machine driven by SAX events: state 0 takes the name element, state 1 accepts only a
     * further element, and state 2 takes more wildcard elements or returns control to the parent
     * handler on any other event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---");
        }

        /**
         * Lets a caller resume parsing at a given state instead of at 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return test.impl.GroupTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            Object o;
            switch (state) {
                case  0 :
                    // The literal == on strings relies on the parser supplying interned names; a
                    // match hands the element to PrincipalImpl's own unmarshaller and resumes in
                    // state 1 when it returns.
                    if (("name" == ___local)&&("" == ___uri)) {
                        spawnHandlerFromEnterElement((((test.impl.PrincipalImpl) test.impl.GroupTypeImpl.this).new Unmarshaller(context)), 1, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;
                case  1 :
                    // Any element here is unmarshalled as wildcard content and moves the machine
                    // to state 2; a null result adds nothing to the list.
                    o = spawnWildcard(2, ___uri, ___local, ___qname, __atts);
                    if (o != null) {
                        _getAny().add(o);
                    }
                    return;
                case  2 :
                    o = spawnWildcard(2, ___uri, ___local, ___qname, __atts);
                    if (o != null) {
                        _getAny().add(o);
                    }
                    return;
            }
            // Events that the current state does not accept fall through to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // In state 2 the group is complete, so the event goes back to the parent
                    // handler to process.
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text outside state 2 is ignored; a runtime failure while reverting is passed to
            // handleUnexpectedTextException instead of being propagated.
            try {
                switch (state) {
                    case  2 :
                        revertToParentFromText(value);
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
