/*
 * Supplies the grammar used to verify this object's serialized form.
 */
package test.impl.runtime;

import com.sun.msv.verifier.DocumentDeclaration;

public interface ValidatableObject {

    DocumentDeclaration createRawValidator();

}
