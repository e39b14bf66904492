/*
 * A principal that adds a password to its name and id.
 */
package test;

public interface UserType
    extends Principal
{

    String getPassword();

    void setPassword(String value);

}
