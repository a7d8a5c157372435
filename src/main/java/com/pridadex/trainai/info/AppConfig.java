/*
 * Holds a single mutable static string that names the settings store.
 */
package com.pridadex.trainai.info;

public class AppConfig {

  //sp 配置表名
  public static String SP_NAME = "aiConfigSharedPreferencesName";
}
