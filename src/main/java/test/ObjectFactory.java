/*
 * Creates empty implementation objects for the bound interfaces.
 * UnmarshallingContext.createElement reads rootTagMap to instantiate both the document root and
 * wildcard children, and the one entry added here maps the unqualified user element.
 */
package test;

import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.namespace.QName;

public class ObjectFactory {

    public final static Map rootTagMap = new HashMap();

    static {
        rootTagMap.put(new QName("", "user"), (test.impl.UserImpl.class));
    }

    public User createUser()
        throws JAXBException
    {
        return new test.impl.UserImpl();
    }

    public UserType createUserType()
        throws JAXBException
    {
        return new test.impl.UserTypeImpl();
    }

    public GroupType createGroupType()
        throws JAXBException
    {
        return new test.impl.GroupTypeImpl();
    }

    public RootType createRootType()
        throws JAXBException
    {
        return new test.impl.RootTypeImpl();
    }

}
