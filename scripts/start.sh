#!/usr/bin/env bash
# Starts the app: MainActivity under Robolectric, with the OpenAI stand-in from stubs/ started for
# it (AppSession). Commands come one a line on standard input: tap ID [N], type TEXT, back.
set -euo pipefail
cd "$(dirname "$0")/.."
scripts/install-tools.sh </dev/null
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false \
    -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" \
    org.junit.runner.JUnitCore com.calnelio.chat.gpt.chatgpt.AppSession
