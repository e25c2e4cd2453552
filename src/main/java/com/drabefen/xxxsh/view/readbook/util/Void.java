/*
 * An empty final class that declares no members, so it holds no state and has no behavior.
 */
package com.drabefen.xxxsh.view.readbook.util;

public final class Void {
}
