/*
 * One child spec: how many particles of a given rule type.
 */
package com.cyvalor;

class Payload {
	int count;
	byte type;
}
