package services;

/**
 * Holds a service once it is bound.
 */
public final class ServiceHolder {
    public Object service;
}
