/*
 * A principal that also carries a list of arbitrary content.
 */
package test;

import java.util.List;

public interface GroupType
    extends Principal
{

    List getAny();

}
