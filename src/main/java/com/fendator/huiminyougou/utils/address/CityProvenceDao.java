/*
 * An empty class in the address package, with no members.
 */
package com.fendator.huiminyougou.utils.address;

public class CityProvenceDao {
}
