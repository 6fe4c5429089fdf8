/*
 * Returns a random UUID as 32 hex characters, with the dashes removed.
 */
package com.selvobex.memorizedesktop.Utils;

import java.util.UUID;

public class IdGenerate {
    public static String generateUniqueID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
