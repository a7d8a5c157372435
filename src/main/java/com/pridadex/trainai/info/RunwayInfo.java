/*
 * A plain mutable holder of an int way, a float time and a text info.
 */
package com.pridadex.trainai.info;

public class RunwayInfo {

  public int way;
  public float time;
  public String info;

  public RunwayInfo() {
  }
}
