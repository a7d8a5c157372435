/*
 * Empty FileProvider subclass; all behaviour comes from androidx FileProvider.
 */
package com.hz.constantdelight.base;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
