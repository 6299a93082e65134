package com.alvolia.interfaces;

/**
 * The chosen transport: its id, its route name and its amount.
 */
public interface ITransportDetails {
    void transportDetails(String transportId, String routeName, String amount);
}
