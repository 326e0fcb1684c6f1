#!/bin/sh
# Stands in for switching on the Android device: builds the project, then starts RobinsoActivity on
# the device stand-in (device.DeviceSession), which reads commands from standard input, one a line:
#   tap X Y | down X Y | move X Y | up X Y | wait SECONDS
# and prints the screen after each. Maven must not see standard input (it swallows it), so the build
# reads /dev/null and java is started here rather than through exec:exec.
cd "$(dirname "$0")/../.." || exit 1
mvn -q -B test-compile dependency:build-classpath -Dmdep.includeScope=test \
	-Dmdep.outputFile=target/device.classpath </dev/null || exit 1
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED \
	-cp "target/test-classes:target/classes:$(cat target/device.classpath):target/androidx-monitor/classes.jar" \
	device.DeviceSession
