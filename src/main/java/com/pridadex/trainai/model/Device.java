/*
 * Lists the hardware back ends for running models: CPU, NNAPI or GPU.
 */
package com.pridadex.trainai.model;

public enum  Device {
    CPU,
    NNAPI,
    GPU
}
