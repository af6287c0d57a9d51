package config;

/**
 * The options a named configuration is built with.
 */
public final class ConfigOptions {
}
