/*
 * Subclasses AndroidX FileProvider unchanged, giving it its own class name.
 */
package ixbebex.in.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider{
}
