/* Native word engine scrabblegosolverandroid: dictionary search, check, learn lists and board solver. */
#include <jni.h>
