/*
 * Holds a single arbitrary content object together with a numeric id.
 */
package test;

public interface RootType {

    Object getAny();

    void setAny(Object value);

    Long getHjid();

    void setHjid(Long value);

}
