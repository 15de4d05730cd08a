LIBS = play-services-ads-lite-19.0.1 play-services-ads-19.0.1 play-services-basement-17.0.0
RES = $(foreach lib,$(LIBS),target/$(lib)/res)
R = src/main/java/com/torvivo/tunes/R.java

all: target/tunes.apk target/classes

target/%/res:
	mvn -q dependency:copy -Dartifact=com.google.android.gms:$$(echo $* | sed 's/-\([0-9]\)/:\1/'):aar -DoutputDirectory=target
	unzip -qo target/$*.aar 'res/*' -d target/$*

target/tunes.apk: src/main/AndroidManifest.xml $(wildcard src/main/res/*/*) $(RES)
	aapt package -f --auto-add-overlay -M $< -S src/main/res $(addprefix -S ,$(RES)) -I /usr/share/android-framework-res/framework-res.apk -F $@

target/classes: $(R)
	javac -d $@ $<

test: all
	aapt dump resources target/tunes.apk | sed -n 's/.*resource \(0x[0-9a-f]*\) [^/]*\/\([^:]*\):.*/\2 = \1/p' | tr . _ | sort -u > target/ids
	! grep -o '[A-Za-z0-9_]* = 0x[0-9a-f]*' $(R) | sort | comm -23 - target/ids | grep .

.PHONY: all test
