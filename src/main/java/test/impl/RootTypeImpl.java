/*
 * Binds a root type that holds one arbitrary child object in _Any and an optional Long id, with
 * the code to write it out, read it from SAX events and validate it. Serialization passes _Any to
 * the serializer as body content and adds no attributes or namespace declarations. The inner
 * Unmarshaller is a two-state machine: in state 0 an element start goes to a wildcard handler
 * whose result becomes _Any, and in state 1 every event is handed back to the parent handler.
 * Equality and hashing use _Any and the id together.
 */
package test.impl;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

import test.RootType;
import test.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import test.impl.runtime.UnmarshallableObject;
import test.impl.runtime.UnmarshallingContext;
import test.impl.runtime.UnmarshallingEventHandler;
import test.impl.runtime.ValidatableObject;
import test.impl.runtime.XMLSerializable;
import test.impl.runtime.XMLSerializer;

public class RootTypeImpl
    implements RootType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Child content, set by the unmarshaller from the wildcard element and written back by
     * serializeBody.
     */
    protected Object _Any;
    public final static Class version = (test.impl.JAXBVersion.class);

    public Object getAny() {
        return _Any;
    }

    public void setAny(Object value) {
        _Any = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new RootTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes _Any as body content under the property name "Any"; the value is cast to
        // JAXBObject, so a stored value of any other type makes this throw ClassCastException.
        context.childAsBody(((JAXBObject) _Any), "Any");
    }

    /**
     * This type contributes no attributes and no namespace URIs, so both hooks are left empty.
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
        return (test.RootType.class);
    }

    /**
     * The grammar is deserialized once into the static schemaFragment and reused on later calls,
     * but each call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public Long getHjid() {
        return _Hjid;
    }

    public void setHjid(Long value) {
        _Hjid = value;
        // Marks the id as explicitly set, apart from its value, so passing null still counts as
        // set.
        has_Hjid = true;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((null == obj)||(!(obj instanceof RootType))) {
            return false;
        }
        RootTypeImpl target = ((RootTypeImpl) obj);
        Object lhsAny;
        Object rhsAny;
        lhsAny = this.getAny();
        rhsAny = target.getAny();
        // Null-safe test: it passes when both sides are the same reference or both are null, fails
        // when only the left is null, and otherwise defers to equals.
        if ((lhsAny!= rhsAny)&&((lhsAny == null)||(!lhsAny.equals(rhsAny)))) {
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
        // Folds the fields with multiplier 31 from a seed of 7, counting null as 0; with both
        // fields null the result is 31*(31*7+0)+0 = 6727.
        int hash = 7;
        Object lAny;
        lAny = this.getAny();
        hash = (31 *hash +((null == lAny)? 0 :lAny.hashCode()));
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

    protected boolean has_Hjid;
    protected Long _Hjid;
    private static Grammar schemaFragment;
    /**
     * Resolves the class on first use and keeps it in rootTypeClass, so later calls skip the
     * lookup.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (rootTypeClass == null)?(rootTypeClass = classForName("test.RootType")):rootTypeClass;
    }

    static Class rootTypeClass;
    /**
     * Event handler that fills the enclosing RootTypeImpl: state 0 means the wildcard child has
     * not yet been taken, and state 1 means it has.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--");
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
            return RootTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        // Content is complete, so the event belongs to the enclosing element and
                        // is handed back to the parent handler.
                        revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                        return ;
                    }
                case  0 :
                    {
                        // The 1 passed here is the state to resume in after the child is read; a
                        // null result leaves _Any as it was.
                        Object co = spawnWildcard(1, ___uri, ___local, ___qname, __atts);
                        if (co!= null) {
                            RootTypeImpl.this._Any = co;
                        }
                        return ;
                    }
            }
            // Any state and event pair not matched above goes to the base class.
            super.enterElement(___uri,___local,___qname,__atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
                    {
                        revertToParentFromLeaveElement(___uri,___local,___qname);
                        return ;
                    }
            }
            super.leaveElement(___uri,___local,___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  1 :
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
                case  1 :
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
                    case  1 :
                        {
                            revertToParentFromText(value);
                            return ;
                        }
                }
                // In state 0, text is dropped rather than reported.
                return ;
            } catch (RuntimeException e) {
                // Runtime exceptions raised while handling text are passed on together with the
                // text that caused them.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
