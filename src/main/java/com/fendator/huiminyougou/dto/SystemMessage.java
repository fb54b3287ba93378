/*
 * Declares an empty class with no fields or methods, so instances hold no data.
 */
package com.fendator.huiminyougou.dto;

public class SystemMessage {
}
