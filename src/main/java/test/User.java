/*
 * Root user element: the user fields, marked as a JAXB Element.
 */
package test;

import javax.xml.bind.Element;

public interface User
    extends Element, UserType
{

}
