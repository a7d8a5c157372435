package org.fourthline.cling.model.meta;

/**
 * Stand-in for Cling's (UPnP library) network device; see DLNACastManager. DI, D and S are the
 * device's identity, device and service types.
 */
public abstract class Device<DI, D, S> {
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
