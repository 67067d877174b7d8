// (Re)loads the demo store (data/demo-store.json) into parse-server through its REST API with the
// master key: each class whose rows differ from the file (or every class, with --force) has its rows
// and its class deleted and the rows created again; then ANALYZE runs in PostgreSQL (an unfiltered
// count on a fresh table reads 0 until then). Usage: node load-data.js [--force] [file.json]
// A Customer "config" held as an object in the file is stored as a JSON string, as the app reads it.
const fs = require('fs');
const path = require('path');
const { execFileSync } = require('child_process');
const cfg = require('./parse-config.json');

const base = process.env.PARSE_URL || cfg.serverURL;
const headers = {
  'X-Parse-Application-Id': cfg.appId,
  'X-Parse-Master-Key': cfg.masterKey,
  'Content-Type': 'application/json',
};

/** Sends one REST call and returns its JSON, throwing on an HTTP error. */
async function call(method, urlPath, body) {
  const res = await fetch(base + urlPath, { method, headers, body: body && JSON.stringify(body) });
  const json = await res.json();
  if (!res.ok) throw new Error(`${method} ${urlPath}: ${res.status} ${JSON.stringify(json)}`);
  return json;
}

/** Runs REST requests through /batch, 50 at a time. */
async function batch(requests) {
  const mount = new URL(base).pathname;
  for (let i = 0; i < requests.length; i += 50) {
    const part = requests.slice(i, i + 50).map(r => ({ ...r, path: mount + r.path }));
    const results = await call('POST', '/batch', { requests: part });
    const failed = results.filter(r => r.error);
    if (failed.length) throw new Error('batch: ' + JSON.stringify(failed[0].error));
  }
}

/** A row as comparable text: keys sorted, Parse's own fields left out. */
function canonical(row) {
  const skip = ['objectId', 'createdAt', 'updatedAt', 'ACL'];
  return JSON.stringify(Object.keys(row).filter(k => !skip.includes(k)).sort().map(k => [k, row[k]]));
}

async function reload(className, rows, force) {
  rows = rows.map(row => {
    const body = { ...row };
    if (body.config && typeof body.config === 'object') body.config = JSON.stringify(body.config);
    return body;
  });
  const existing = (await call('POST', `/classes/${className}`, { _method: 'GET', limit: 10000 })).results;
  const same = existing.length === rows.length &&
    existing.map(canonical).sort().join('\n') === rows.map(canonical).sort().join('\n');
  if (same && !force) return console.log(`${className}: ${rows.length} rows, unchanged`);
  await batch(existing.map(o => ({ method: 'DELETE', path: `/classes/${className}/${o.objectId}` })));
  if (existing.length) await call('DELETE', `/schemas/${className}`);
  await batch(rows.map(body => ({ method: 'POST', path: `/classes/${className}`, body })));
  console.log(`${className}: ${rows.length} rows loaded`);
}

async function main() {
  const force = process.argv.includes('--force');
  const file = process.argv.slice(2).find(a => a !== '--force') || path.join(__dirname, 'data', 'demo-store.json');
  const data = JSON.parse(fs.readFileSync(file, 'utf8'));
  for (const [className, rows] of Object.entries(data)) await reload(className, rows, force);
  const tables = Object.keys(data).map(c => `"${c}"`).join(', ');
  execFileSync('psql', [process.env.DATABASE_URI || cfg.databaseURI, '-qc', `ANALYZE ${tables}`], { stdio: 'inherit' });
  console.log('ANALYZE done');
}

main().catch(e => { console.error(e.message); process.exit(1); });
