package test.impl.runtime;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.Validator;

public class DefaultJAXBContextImpl
    extends JAXBContext
{

    // the elements of the one package on the context path are the ones test.ObjectFactory lists
    public DefaultJAXBContextImpl(String contextPath, ClassLoader classLoader) {
    }

    /**
     * Every call builds a new object, so unmarshallers, marshallers and validators share no state.
     */
    public Unmarshaller createUnmarshaller()
        throws JAXBException
    {
        return new UnmarshallerImpl();
    }

    public Marshaller createMarshaller()
        throws JAXBException
    {
        return new MarshallerImpl();
    }

    public Validator createValidator()
        throws JAXBException
    {
        return new ValidatorImpl();
    }

}
