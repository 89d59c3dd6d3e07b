package com.jetbrains.reflect;

/** One enabled entry of a {@link RemoteSettings} entry list: a host with its name, description and vendor. */
public final class ConfigEntry {
    private final String host;
    private final String name;
    private final String description;
    private final String vendor;

    public ConfigEntry(String host, String name, String description, String vendor) {
        this.host = host;
        this.name = name;
        this.description = description;
        this.vendor = vendor;
    }

    public String getHost() {
        return host;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getVendor() {
        return vendor;
    }

    @Override
    public String toString() {
        return host + " (" + vendor + ")";
    }
}
