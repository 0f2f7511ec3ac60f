/*
 * Declares an empty public class in the Adapter package with no members.
 */
package Adapter;

public class Adapter_listview {}
