/* Stand-in for the native game library "game": reports the pay result it receives on stderr. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_org_cocos2dx_lib_ExJniHelper_onSdkPayCB(JNIEnv *env, jclass cls, jint flag) {
	fprintf(stderr, "game: onSdkPayCB(%d)\n", flag);
}
