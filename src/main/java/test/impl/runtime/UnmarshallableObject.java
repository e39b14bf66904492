/*
 * Supplies the event handler that fills this object during unmarshalling.
 */
package test.impl.runtime;

public interface UnmarshallableObject {

    UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context);

}
