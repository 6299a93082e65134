/*
 * Part of the stand-in school server (see SchoolServer): fee structures, coupons, charges and the
 * payments the app starts.
 */
package com.alvolia.server;

final class PaymentRoutes {

    private PaymentRoutes() {
    }

    static void register(SchoolServer server) {
    }
}
