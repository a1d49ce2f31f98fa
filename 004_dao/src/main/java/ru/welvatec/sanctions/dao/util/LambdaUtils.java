/*
 * Holds no-op static methods for passing as consumer method references; the class cannot be
 * instantiated.
 */
package ru.welvatec.sanctions.dao.util;

public class LambdaUtils {

    private LambdaUtils() {
    }

    public static void dummyConsumer(Object obj){
    }

    public static void dummyBiConsumer(Object obj1, Object obj2) {
    }

}
