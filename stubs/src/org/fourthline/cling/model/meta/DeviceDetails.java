package org.fourthline.cling.model.meta;

/**
 * Stand-in for Cling's (UPnP library) device description; see DLNACastManager.
 */
public class DeviceDetails {
    private final String friendlyName;
    private final ManufacturerDetails manufacturerDetails;

    public DeviceDetails(String friendlyName, ManufacturerDetails manufacturerDetails) {
        this.friendlyName = friendlyName;
        // A null manufacturerDetails stays null here, so getManufacturerDetails can return null;
        // Cling stores an empty ManufacturerDetails in its place.
        this.manufacturerDetails = manufacturerDetails;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    public ManufacturerDetails getManufacturerDetails() {
        return manufacturerDetails;
    }
}
