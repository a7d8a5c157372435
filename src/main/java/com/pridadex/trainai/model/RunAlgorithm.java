/*
 * Declares RunAlgorithm as an empty interface with no methods.
 */
package com.pridadex.trainai.model;

public interface RunAlgorithm {

}
