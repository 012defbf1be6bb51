/*
 * An empty class with no fields, constructors or methods of its own.
 */
package net.torlevo.android.player.demo.mock;

public class DemoRefreshReview {
}
