package org.fourthline.cling.model.meta;

/**
 * Stand-in for Cling's (UPnP library) device maker details; see DLNACastManager.
 */
public class ManufacturerDetails {
    private final String manufacturer;

    public ManufacturerDetails(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getManufacturer() {
        return manufacturer;
    }
}
