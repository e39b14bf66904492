/*
 * Validates an object by serializing it, with the same XMLSerializer used for marshalling, into an
 * MSV Verifier built from the object's own grammar. Verifier errors reach the event handler
 * through ErrorHandlerToEventHandler, with this class supplying their locations. Every property
 * name is rejected.
 */
package test.impl.runtime;

import com.sun.msv.verifier.Verifier;
import com.sun.xml.bind.ErrorHandlerToEventHandler;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.Locator;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.bind.ValidationEventHandler;
import javax.xml.bind.ValidationEventLocator;
import javax.xml.bind.ValidationException;
import javax.xml.bind.Validator;
import javax.xml.bind.helpers.DefaultValidationEventHandler;
import javax.xml.bind.helpers.ValidationEventLocatorImpl;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class ValidatorImpl
    implements Validator, Locator
{

    private ValidationEventHandler eventHandler = new DefaultValidationEventHandler();

    public void setEventHandler(ValidationEventHandler handler)
        throws JAXBException
    {
        // Passing null restores the default handler, so eventHandler is never null.
        eventHandler = ((handler == null)?new DefaultValidationEventHandler():handler);
    }

    public ValidationEventHandler getEventHandler()
        throws JAXBException
    {
        return eventHandler;
    }

    public boolean validate(Object obj)
        throws JAXBException
    {
        // The object must implement both ValidatableObject and JAXBObject.
        Verifier verifier = new Verifier(((ValidatableObject) obj).createRawValidator(), new ErrorHandlerToEventHandler(eventHandler, this));
        try {
            verifier.startDocument();
            new XMLSerializer(verifier, eventHandler).childAsBody(((JAXBObject) obj), null);
            verifier.endDocument();
        } catch (SAXException e) {
            throw new ValidationException(e);
        }
        // A SAX failure or abort during the walk becomes a ValidationException instead of a
        // result.
        return verifier.isValid();
    }

    public boolean validateRoot(Object obj)
        throws JAXBException
    {
        // Root and non-root validation are the same here.
        return validate(obj);
    }

    public ValidationEventLocator getLocation(SAXParseException e) {
        return new ValidationEventLocatorImpl(e);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        throw new PropertyException(name, value);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        throw new PropertyException(name);
    }

}
