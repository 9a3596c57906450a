/*
 * Package-private holder for one mutable int score.
 */
package org.cocos2dx.lib;

class ScoreWrapper {	
	int score;
};
