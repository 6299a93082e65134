/*
 * One transport route with an id and an optional charge; the two-argument constructor leaves
 * amount null, so callers of getAmount must handle null for routes built without a charge.
 */
package com.alvolia.models;

/**
 * One transport route and its charge.
 */
public class TransportEntity {

    private String id;
    private String route;
    private String amount;

    public TransportEntity(String id, String route, String amount) {
        this.id = id;
        this.route = route;
        this.amount = amount;
    }

    /**
     * Leaves amount unset, so getAmount returns null for instances made here.
     */
    public TransportEntity(String id, String route) {
        this.id = id;
        this.route = route;
    }

    public String getId() {
        return id;
    }

    public String getRoute() {
        return route;
    }

    public String getAmount() {
        return amount;
    }
}
