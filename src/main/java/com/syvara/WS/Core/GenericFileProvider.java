/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.syvara.WS.Core;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
