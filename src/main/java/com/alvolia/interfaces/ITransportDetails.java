package com.alvolia.interfaces;

/**
 * Three plain strings in this order: route name, stop name, driver name.
 */
public interface ITransportDetails {
    void transportDetails(String routeName, String stopName, String driverName);
}
