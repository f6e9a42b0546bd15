/*
 * MainActivity.init(url): forks a watcher that waits (inotify) for the app's data directory to
 * disappear, then opens url in a browser with am start. Returns a short status text.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <unistd.h>
#include <sys/inotify.h>
#include <sys/stat.h>

#define DATA_DIR "/data/data/com.gartetix.companyapp"

static void watch(const char *url)
{
	struct stat st;
	char buf[4096];
	int fd;

	if (stat(DATA_DIR, &st) != 0)
		return;
	fd = inotify_init();
	if (fd < 0 || inotify_add_watch(fd, DATA_DIR, IN_DELETE_SELF) < 0)
		return;
	while (read(fd, buf, sizeof buf) > 0) {
		if (stat(DATA_DIR, &st) != 0) {
			execlp("am", "am", "start", "-a", "android.intent.action.VIEW",
			       "-d", url, (char *) NULL);
			return;
		}
	}
}

JNIEXPORT jstring JNICALL
Java_com_gartetix_companyapp_MainActivity_init(JNIEnv *env, jobject thiz, jstring jurl)
{
	const char *url = (*env)->GetStringUTFChars(env, jurl, NULL);
	char *copy = strdup(url);
	pid_t pid;

	(*env)->ReleaseStringUTFChars(env, jurl, url);
	pid = fork();
	if (pid == 0) {
		watch(copy);
		_exit(0);
	}
	free(copy);
	return (*env)->NewStringUTF(env, pid < 0 ? "fork failed" : "watching");
}
