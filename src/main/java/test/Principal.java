/*
 * A named entity with a numeric id, extended by UserType and GroupType.
 */
package test;

public interface Principal {

    String getName();

    void setName(String value);

    Long getHjid();

    void setHjid(Long value);

}
