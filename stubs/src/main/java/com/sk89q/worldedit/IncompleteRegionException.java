// Stand-in for WorldEdit's error for a selection that lacks a corner.
package com.sk89q.worldedit;

public class IncompleteRegionException extends Exception {
}
